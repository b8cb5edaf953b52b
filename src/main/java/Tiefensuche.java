import graph.Graph;
import graph.List;
import graph.Vertex;

import javax.swing.JTextPane;

/**
 * Durchsucht den eingelesenen Graph mithilfe der Tiefensuche.
 */

public class Tiefensuche{
	private Graph bspGraph;
	private Vertex startKnoten;
	private JTextPane text;
 
	public Tiefensuche(Graph pGraph, String pStart, JTextPane pText){
		
		bspGraph = pGraph;
		startKnoten = bspGraph.getVertex(pStart);
		text = pText;
	}
	
	// gibt den Inhalt der Liste aus
	public String tiefendurchlaufToString(List<Vertex> liste){
		
		// Ausgabe ist der String, der zurückgeliefert wird
		String ausgabe = "Tiefendurchlauf\n";
			
		ausgabe = ausgabe + "Reihenfolge der besuchten Knoten:\n";
			
		liste.toFirst();
		// laufen bis Ende der Liste erreicht ist
		while(liste.hasAccess()){
			Vertex knoten = liste.getContent();
				
			// IDs are separated by single spaces, and the line ends with a trailing space before
			// the newline.
			ausgabe = ausgabe + knoten.getID() + " ";
				
			liste.next();
		}
			
		ausgabe = ausgabe + "\n";

		return ausgabe;
	}
	
	//liefert eine Liste mit der Tiefennummerierten Folge der Knoten zurueck
	public synchronized List<Vertex> tiefendurchlauf(Vertex pStartKnoten){
		
		// Liste mit den besuchten Knoten
		List<Vertex> ergebnisListe = new List<Vertex>();

		//Falls der Knoten noch nicht besucht wurde führe die Tiefensuche aus:
		if(pStartKnoten != null && pStartKnoten.isMarked() == false){
			//Setze den Knoten auf markiert um zurückverfolgen zu können ob er
			//schon besucht wurde
			pStartKnoten.setMark(true);
			//Füge den aktuellen Knoten in die Liste ein
			ergebnisListe.append(pStartKnoten);
			//Erzeuge und "befülle" die Nachbarliste
			List<Vertex> nachbarliste;
			// A neighbour that is already marked returns an empty list, so each vertex appears
			// once, in the order it was first reached.
			nachbarliste = bspGraph.getNeighbours(pStartKnoten);
			//Zum Nachbar gehen um Tiefensuche durchführen zu können
			nachbarliste.toFirst();
			//Durchlaufe jeden Nachbarknoten
			while(nachbarliste.hasAccess()){
				Vertex nV;
				nV = nachbarliste.getContent();
				//Anhängen der besuchten Knoten
				ergebnisListe.concat(tiefendurchlauf(nV));
				//Zum nächsten Nachbarknoten schalten
				nachbarliste.next();
			}
			return ergebnisListe;
		}
		// Leere Liste zurückliefern falls er schon besucht wurde oder nicht im Graph ist
		return ergebnisListe;
	}
	
	public void run(){
		text.setText("");
		
    	// Marks are cleared before the search because a vertex that is already marked is skipped.
    	// They are cleared again afterwards so that later algorithms on the same graph start with
    	// no marks.
    	bspGraph.setAllVertexMarks(false);
    	List<Vertex> laufListe = tiefendurchlauf(startKnoten);
    	bspGraph.setAllVertexMarks(false);
    	
    	text.setText(tiefendurchlaufToString(laufListe));
		
	}
}
