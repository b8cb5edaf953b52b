import graph.Edge;
import graph.Graph;
import graph.List;
import graph.Vertex;

import javax.swing.JTextPane;

/**
 * 
 * Berechnet einen minimalen Spannbaum mit dem Kruskal-Algorithmus
 *
 */
public class MSBKruskal {
	
	private Graph bspGraph;
	/**
	 * Chosen edges are collected as concatenated endpoint IDs, e.g. vertices A and B give "AB ".
	 * It is never reset, so each run needs a fresh instance.
	 */
	private String markierteKanten = "";
	private JTextPane textfeld;
	
	/**
	 * @param graph: Der Graph, dessen Spannbaum bestimmt werden soll
	 * @param pText: Das Textfeld für die Ausgabe
	 */
	public MSBKruskal(Graph graph, JTextPane pText) {
		bspGraph = graph;
		textfeld = pText;
	}
	
	/**
	 * Erstellt eine aufsteigend nach den Kantengewichten sortierte Liste
	 * 
	 * @param pList: Eine unsortierte Liste mit Kanten
	 * 
	 * @return eine neue, aufsteigend sortierte Liste mit den Kanten der übergebenen Liste
	 */
	private List<Edge> gibAufsteigendSortiert(List<Edge> pList) {
		
		// Insertion sort, O(n²). Each edge goes before the first entry whose weight is not
		// smaller, so equal weights end in reverse input order: weights 3a, 1, 3b give 1, 3b, 3a.
		List<Edge> ergebnis = new List<Edge>();
		pList.toFirst();
		
		while (pList.hasAccess()) {		// Iteriere über die Eingabeliste

			Edge aktuell = pList.getContent();	  // aktuelle Edge
			ergebnis.toFirst();
			// Suche Platz in Sortierter Liste

			while (ergebnis.hasAccess() && ergebnis.getContent().getWeight() < aktuell.getWeight()) {
					ergebnis.next();
			}
			if (ergebnis.hasAccess()) {
				ergebnis.insert(aktuell);
			}
			else {                          // An das Ende der Liste einfügen
					// Hier ist ergebnis.hasAccess() == false, d.h. wir sind am Ende der Liste
					ergebnis.append(aktuell);
			}
			pList.next();

		}

		return ergebnis;
		
	}
	
	/**
	 * Durchsucht eine Liste von Zusammenhangskomponenten nach dem Vorkommen eines
	 * gegebenen Knotens.
	 * 
	 * @param pZusammenhangskomponenten: Die Liste der Zusammenhangskomponenten
	 * 
	 * @param pVertex: Der gesuchte Knoten
	 * 
	 * @return ergebnis: Die Zusammenhangskomponente, die den Knoten enthält. Kommt der Knoten
	 *               nicht in der gegebenen Zusammenhangskomponentenliste vor, wird null zurückgegeben
	 */
	public List<Vertex> gibZusammenhangskomponente(List<List<Vertex>> pZusammenhangskomponenten, Vertex pVertex) {
		
		List<Vertex> ergebnis = null;
		pZusammenhangskomponenten.toFirst();
		
		while (pZusammenhangskomponenten.hasAccess() && ergebnis == null) {
			List<Vertex> aktuelleKomponente = pZusammenhangskomponenten.getContent();
			aktuelleKomponente.toFirst();
			while (aktuelleKomponente.hasAccess() && ergebnis == null) {
				// Vertices are matched by reference, not by ID.
				if (aktuelleKomponente.getContent() == pVertex)
					ergebnis = aktuelleKomponente;
				aktuelleKomponente.next();
			}
			pZusammenhangskomponenten.next();
		}
		
		return ergebnis;
		
	}
	
	/**
	 * Führt den Algorithmus von KRUSKAL aus
	 * 
	 * @param pGraph: Der Graph, dessen Spannbaum generiert werden soll
	 * 
	 * @return spannbaum: Der erstellte Spannbaum
	 */
	public Graph gibSpannbaumKruskal(Graph pGraph) {
		
		List<Vertex> knotenListe = pGraph.getVertices();
		List<Edge> kantenListe = gibAufsteigendSortiert(pGraph.getEdges());
		Graph spannbaum = new Graph();
		
		knotenListe.toFirst();
		while (knotenListe.hasAccess()) {
			spannbaum.addVertex(knotenListe.getContent());
			knotenListe.next();
		}
		
		// Every vertex starts as its own one-element component. An edge whose endpoints share a
		// component would close a cycle.
		List<List<Vertex>> zusammenhangskomponenten = new List<List<Vertex>>();
		knotenListe.toFirst();
		while (knotenListe.hasAccess()) {
			List<Vertex> komponente = new List<Vertex>();
			komponente.append(knotenListe.getContent());
			zusammenhangskomponenten.append(komponente);
			knotenListe.next();
		}
		
		
		List<Vertex> ersteKomponente, zweiteKomponente;
		
		kantenListe.toFirst();
		// Always takes the front of the sorted list; remove() drops it and the next edge becomes
		// the front. All edges are examined, even after the tree is complete. The sorted list is a
		// separate list, so pGraph's edge list is not consumed.
		while (!kantenListe.isEmpty()) {
			Edge aktuelleKante = kantenListe.getContent();
			ersteKomponente = gibZusammenhangskomponente(zusammenhangskomponenten, aktuelleKante.getVertices()[0]);
			zweiteKomponente = gibZusammenhangskomponente(zusammenhangskomponenten, aktuelleKante.getVertices()[1]);
			
			// Components are compared by reference. Different lists mean the edge joins two trees,
			// so it is accepted and the components are merged.
			if (ersteKomponente != zweiteKomponente) {
				ersteKomponente.concat(zweiteKomponente);
				spannbaum.addEdge(aktuelleKante);
				aktuelleKante.setMark(true);
				Vertex[] endknoten = aktuelleKante.getVertices();
				endknoten[0].setMark(true);
				endknoten[1].setMark(true);
				markierteKanten += endknoten[0].getID() + endknoten[1].getID() + " ";
			}
			
			kantenListe.remove();
		}
		
		return spannbaum;
		
	}

	/**
	 * Berechnet die Gesamtlänge des Baumes. Alle Kantengewichte werden aufsummiert.
	 * 
	 * @return summe: Die Summe aller Kantengewichte
	 * 
	 */
	public double berechneBaumlaenge(List<Edge> liste) {

		// An empty edge list gives 0.
		double summe = 0;
		liste.toFirst();
		while(liste.hasAccess()) {
			Edge kante = liste.getContent();
			summe += kante.getWeight();
			liste.next();
		}
		return summe;
	}

	public void run() {
		// Clears marks first so only this run's edges end up marked.
		bspGraph.setAllVertexMarks(false);
		bspGraph.setAllEdgeMarks(false);
		
		Graph spannbaum = gibSpannbaumKruskal(bspGraph);
		double baumlaenge = berechneBaumlaenge(spannbaum.getEdges());
			
		// Vertex marks set during the run are cleared again. Edge marks stay so the canvas shows
		// the tree edges.
		bspGraph.setAllVertexMarks(false);
		
		textfeld.setText ( "Spannbaum Kruskal-Algorithmus" + "\n" );
		textfeld.setText ( textfeld.getText() + "Reihenfolge gewÃ¤hlter Kanten" + "\n" + markierteKanten );
		textfeld.setText ( textfeld.getText() + "\n"+ "GesamtlÃ¤nge: " + baumlaenge );
		
	}

}
