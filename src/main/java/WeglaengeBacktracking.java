import graph.Edge;
import graph.Graph;
import graph.List;
import graph.Vertex;

import javax.swing.JTextPane;

/**
 * Diese Klasse sucht von einem uebergebenen Start-Knoten
 * einen anderen uebergebenen Ziel-Knoten. Sie verwendet ein
 * Backtracking mit Pruning.
 */

public class WeglaengeBacktracking{

	// der Graph, in dem gesucht werden soll
	private Graph bspGraph;

	// Der Name des Startknotens, von dem ausgegangen werden soll
	private String startKnoten;

	// der Name des Zielknotens, zu dem wir wollen
	private String zielKnoten;

	// fuer die Ausgabe
	private JTextPane textfeld;
	
	//Der aktuelle Weg, ohne Kantengewicht
	String weg;
	
	//ausgabeListe fuer die Wege
	List<String> ausgabeListe;
	
	// Liste fuer die Laengen, je Weg einmal
	List<String> wegLaengen;

	public WeglaengeBacktracking(Graph pGraph, String pStart, String pZiel, JTextPane pText){
		bspGraph = pGraph;
		startKnoten = pStart;
		zielKnoten = pZiel;
		textfeld = pText;
		
		weg = "";
		ausgabeListe = new List<String>();
		wegLaengen = new List<String>();
	}

	public void run(){
		String ausgabeString ;
		
		// alle Knoten unmarkieren
		bspGraph.setAllVertexMarks(false);
		
		// Finde den Start und Zielknoten
    	Vertex start = bspGraph.getVertex(startKnoten);
    	// If start and target are the same vertex, the only path is that one ID, with length 0.0.
    	Vertex ziel = bspGraph.getVertex(zielKnoten);
		// berechne die Wege und ihre Laengen, wenn es den Startknoten gibt
		if (start != null)
			berechneWeglaenge(start, ziel);
		//Die Ausgabe des Algorithmus:
		textfeld.setText("KÃ¼rzester Weg Backtracking-Algorithmus\n");

		
		ausgabeListe.toFirst();
		wegLaengen.toFirst();
		
		ausgabeString = "";
		
		//Gebe alle Wege und die zugehoerigen Laengen in dem Textfenster aus
		while(ausgabeListe.hasAccess()){
			// Both lists are advanced together, and each path has its length at the same position.
			ausgabeString = ausgabeString + ausgabeListe.getContent() + "\n" + wegLaengen.getContent() + "\n";
			ausgabeListe.next();
			wegLaengen.next();
		}
		//Markiere den kuerzesten Pfad in dem Graph
		markiereKanten(ausgabeListe);
		
		textfeld.setText(textfeld.getText() + ausgabeString);
	}

	/**
	 * Die Methode markiert die Kanten des kuerzesten gefundenen Weges
	 * 
	 * @param 	wegKnoten	die Knoten der Wege
	 */
	private void markiereKanten(List<String> wegKnoten ){
		//Ein String dient als Zweischen speicher, der "Weg"
		String knoten;
		String id1, id2;
		Vertex v1, v2;
		Edge e;
		
		//Gehe zum Ende der Liste
		wegKnoten.toLast();
		//An das Ende schreibt, die Methode, wo die kuezeste liegt
		knoten = wegKnoten.getContent();
		// Kein Weg gefunden, also nichts zu markieren
		if(knoten == null){
			return;
		}
		// Setze die id des aktuellen Knotens
		id1 = knoten.substring(1,2);
		knoten = knoten.substring(2, knoten.length());
		//Der aktuell zu betrachtende Knoten
		v1 = bspGraph.getVertex(id1);
		
		//Solange der String(weg) Knoten enthaelt, wird die entsprechende Kante markiert
		while( !knoten.equals("")){
			
			//Setze die ID des naechsten Knotens
			id2 = knoten.substring(1,2);
			//Mache aus den bearbeiteten Knoten einen Vertex
			v2 = bspGraph.getVertex(id2);
			//Finde Kante die die 2 Knoten verbindet
			e = bspGraph.getEdge(v1, v2);
			//Markiere die gefundene Kante
			e.setMark(true);
			//Setze den bearbeiteten String, fuer die ID um eins nach hinten
			knoten = knoten.substring(2, knoten.length());
			//Der zweite Knoten wird der aktuelle Knoten(v1), um den Weg verfolgen zu koennen
			v1 = v2;
		} 
	}
	
	
	/**
	 * Die Methode setzt die Marker der Knoten zurueck und holt sich die kuerzeste gefundene Laenge.
	 * @param 	pStart	der Startknoten
	 * @param 	pZiel	der Zielknoten
	 * @return  die Laenge, die die Methode berechnete
	 */
	private double berechneWeglaenge(Vertex pStart, Vertex pZiel){
		// alle Knoten unmarkieren
		bspGraph.setAllVertexMarks(false);

		//mit Pruning, starte bei 0.0 und unendlich fuer den kuerzesten Weg
		return berechneLaenge(pStart, pZiel, 0.0, Double.MAX_VALUE);
	}

	/**
	 * Die Methode berechnet die Laenge, des kuerzesten Weges
	 * 
	 * @param 	pAktKnoten	der aktuelle Knoten
	 * @param 	pZiel		der Zielknoten
	 * @param 	pAkt		die bisherige Laenge des aktuellen Weges
	 * @param 	pMin		der jetzige kuerzeste Weg
	 * @return 	Gibt den kuerzesten Weg zurueck
	 */
	private double berechneLaenge(Vertex pAktKnoten, Vertex pZiel, double pAkt, double pMin){
		
		//Wenn der aktuelle Knoten der Ziel Knoten ist, ist die Berechnung fertig
		if(pAktKnoten == pZiel){
			// merke dir diesen Weg
			// Fuege Leerzeichen und die ID des Knotens an den Weg an
			weg = weg + " " + pAktKnoten.getID();
			// Fuege Weg und Laenge zu den Listen hinzu
			ausgabeListe.append(weg);
			wegLaengen.append("WeglÃ¤nge: " + pAkt);
			// Loesche den Buchstaben des Ziels aus String und Leerzeichen
			weg = weg.substring(0, weg.length()-2);
			
			if ( pAkt < pMin ){
				
				return pAkt;
			} 
			
		return pMin;
		}
		// bisher kuerzeste gefundene Entfernung
		double rueckWeg = pMin;
		
		// Markiere den Vertex, um nicht auf den zurueckzubekommen
		pAktKnoten.setMark(true);
		
		// Fuege Leerzeichen und die ID des Knotens an den Weg an
		weg = weg + " " + pAktKnoten.getID();
		
		// Hole die Nachbarn, um die Berechnung fortzufuehren
		List<Vertex> nachbarListe;
		nachbarListe = bspGraph.getNeighbours(pAktKnoten);
		nachbarListe.toFirst();
			
		// Arbeite die Liste durch um Recursive zu gehen
		while(nachbarListe.hasAccess()){
			Vertex nachbar = nachbarListe.getContent();
			if( !nachbar.isMarked() ){
				double gewicht = bspGraph.getEdge( pAktKnoten, nachbar).getWeight();
					// Schaue ob der neue Weg kuerzer als der jetzig gefundene ist
					if(pAkt + gewicht < rueckWeg){
						// Starte Recursiv die Methode um die Laenge, ueber jeden Nachbarn zu bekommen
						double laengeNachbar = berechneLaenge(nachbar, pZiel, pAkt + gewicht,rueckWeg); 
						// rueckWeg is passed on to the next neighbour, so later branches are
						// pruned against the results of earlier ones.
						if( laengeNachbar < rueckWeg ){
							rueckWeg = laengeNachbar;
						}
					}
			}
			nachbarListe.next();
		}
		
		//Entferne marker des bearbeiteten Knotens, weil Rekursion fertig
		pAktKnoten.setMark(false);
		
		// The vertex has just been unmarked and its ID is removed here, so other branches may pass
		// through it again.
		weg = weg.substring(0, weg.length()-2);
		
		return rueckWeg;
	}
}
