import graph.Edge;
import graph.Graph;
import graph.List;
import graph.Vertex;

import javax.swing.JTextPane;

/**
 * Berechnet einen minimalen Spannbaum mit dem Prim-Algorithmus
 */
public class Prim {
	
	private Graph bspGraph;
	
	boolean schritt = false;
	private JTextPane textfeld;
	
	private String markierteKanten = "";
	
	/**
	 * @param graph: Der Graph, für den ein Spannbaum bestimmt werden soll
	 * @param pText: Das Textfeld für die Ausgabe
	 */
	public Prim(Graph graph, JTextPane pText) {
		bspGraph = graph;
		textfeld = pText;
	}
	
	/**
	 * Grows the tree from the first vertex in the list. kanten holds candidate edges of all marked
	 * vertices, and each pass adds one vertex until all are marked, or until no candidate is left
	 * because the rest of the graph cannot be reached. The result is then the tree of the first
	 * vertex's part of the graph.
	 */
	public Graph gibSpannbaumPrim(Graph pGraph) {
		
		pGraph.setAllVertexMarks(false);
		Graph ergebnis = new Graph();
		List<Vertex> knoten = pGraph.getVertices();
		knoten.toFirst();
		
		while (knoten.hasAccess()) {
			ergebnis.addVertex(knoten.getContent());
			knoten.next();
		}
		
		knoten.toFirst();
		Vertex startKnoten = knoten.getContent();
		// Ein leerer Graph ergibt einen leeren Baum
		if (startKnoten == null)
			return ergebnis;
		startKnoten.setMark(true);
		List<Edge> kanten = pGraph.getEdges(startKnoten);
		
		while (!ergebnis.allVerticesMarked()) {
			Edge minKante = null;

			kanten.toFirst();
			// The strict < keeps the first edge seen among equal weights.
			while (kanten.hasAccess()) {
				// Kanten zwischen bereits markierten Knoten entfernen; remove() rückt selbst weiter
				if (kanten.getContent().getVertices()[0].isMarked() && kanten.getContent().getVertices()[1].isMarked()) {
					kanten.remove();
					continue;
				}
				else if (minKante == null || kanten.getContent().getWeight() < minKante.getWeight())
					minKante = kanten.getContent();
				kanten.next();
			}
			if (minKante == null)
				break;
			
			ergebnis.addEdge(minKante);
			minKante.setMark(true);
			
			
			markierteKanten += minKante.getVertices()[0].getID() + minKante.getVertices()[1].getID() + " "; // Kanten in der Reihenfolge der Auswahl protokollieren
			
			Vertex neuerKnoten = null;
			
			// Exactly one end of minKante is unmarked, since candidates touch a marked vertex and
			// edges with both ends marked were dropped. That end joins the tree.
			if(minKante.getVertices()[0].isMarked()) {
				neuerKnoten = minKante.getVertices()[1];
			}
			else {
				neuerKnoten = minKante.getVertices()[0];
			}
			
			neuerKnoten.setMark(true);
			List<Edge> kantenKandidaten = pGraph.getEdges(neuerKnoten);
			kantenKandidaten.toFirst();
			while (kantenKandidaten.hasAccess()) {
				// Edges leading back into the tree are appended too. They are removed on the next
				// pass.
				kanten.append(kantenKandidaten.getContent());
				kantenKandidaten.next();
			}
			
		}
		
		return ergebnis;
		
	}
	
	/**
	 * Berechnet die Gesamtlänge des Baumes. Alle Kantengewichte werden aufsummiert.
	 * 
	 * @return sum: Die Summe aller Kantengewichte
	 * 
	 */
	public double berechneBaumlaenge(List<Edge> kantenListe) {
		// Besides summing, this clears all vertex marks of bspGraph.
		bspGraph.setAllVertexMarks(false);
		double sum = 0;
		kantenListe.toFirst();
		while (kantenListe.hasAccess()) {
			Edge k = kantenListe.getContent();
			sum += k.getWeight();
			kantenListe.next();
		}
		return sum;
	}

	public void run() {
		synchronized(this) {
			Graph spbPrim = gibSpannbaumPrim(bspGraph);
			double baumlaenge = berechneBaumlaenge(spbPrim.getEdges());
				
			// Edge marks stay so the canvas shows the tree.
			bspGraph.setAllVertexMarks(false);
			
			textfeld.setText ( "Spannbaum Prim-Algorithmus" + "\n" );
			textfeld.setText ( textfeld.getText() + "Reihenfolge gewÃ¤hlter Kanten" + "\n" + markierteKanten );
			textfeld.setText ( textfeld.getText() + "\n"+ "GesamtlÃ¤nge: " + baumlaenge );
		}
	}
}
