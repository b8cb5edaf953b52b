/**
 * Erweitert VertexPos um die Distanz vom Startknoten und den Vorgaenger auf dem kuerzesten Weg,
 * wie sie der Dijkstra-Algorithmus berechnet.
 */

public class DijkstraVertex extends VertexPos {

	/**
	 * Distanz vom Startknoten; -1 heisst noch nicht erreicht
	 */
	private double distanz = -1;
	/**
	 * Vorgaenger auf dem bisher kuerzesten Weg vom Startknoten
	 */
	private DijkstraVertex vorgaenger = null;

	public DijkstraVertex(String pID, int pX, int pY){
		super(pID, pX, pY);
	}

	public void setzeDistanz(double pDistanz){
		distanz = pDistanz;
	}

	public double gibDistanz(){
		return distanz;
	}

	public void setzeVorgaenger(DijkstraVertex pVorgaenger){
		vorgaenger = pVorgaenger;
	}

	public DijkstraVertex gibVorgaenger(){
		return vorgaenger;
	}
}
