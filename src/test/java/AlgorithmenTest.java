/*
 * Builds one weighted graph before each test, runs an algorithm on it and checks the text written
 * to a JTextPane and the edges left marked. Neighbours come back in the order their edges were
 * added, so the expected visit orders depend on the order of the kante calls.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import graph.Edge;
import graph.Graph;
import graph.List;

import javax.swing.JTextPane;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Runs each algorithm as GraphTool.doRunAction does. The graph: AC 4, AB 1, BD 2, CD 1, AD 5, so
 * the direct edge AD is longer than the detour A B D, and depth-first and breadth-first order
 * differ.
 */
class AlgorithmenTest {

	private Graph graph = new Graph();
	private JTextPane text = new JTextPane();

	@BeforeEach
	void baueGraph() {
		for (String id : new String[] { "A", "B", "C", "D" })
			graph.addVertex(new DijkstraVertex(id, 0, 0));
		kante("A", "C", 4);
		kante("A", "B", 1);
		kante("B", "D", 2);
		kante("C", "D", 1);
		kante("A", "D", 5);
	}

	private void kante(String id1, String id2, double gewicht) {
		graph.addEdge(new Edge(graph.getVertex(id1), graph.getVertex(id2), gewicht));
	}

	/**
	 * String.split drops trailing empty strings, so a final line break adds no extra entry.
	 */
	private String zeile(int i) {
		return text.getText().split("\n")[i];
	}

	/**
	 * Marked edges appear in the order they were added, each written as its two end IDs, e.g. AB
	 * BD .
	 */
	private String markierteKanten() {
		String ergebnis = "";
		List<Edge> kanten = graph.getEdges();
		for (kanten.toFirst(); kanten.hasAccess(); kanten.next())
			if (kanten.getContent().isMarked())
				ergebnis += kanten.getContent().getVertices()[0].getID() + kanten.getContent().getVertices()[1].getID() + " ";
		return ergebnis;
	}

	@Test
	void tiefendurchlaufBesuchtInTiefenreihenfolge() {
		new Tiefensuche(graph, "A", text).run();
		assertEquals("Tiefendurchlauf\nReihenfolge der besuchten Knoten:\nA C D B \n", text.getText());
	}

	@Test
	void breitendurchlaufBesuchtInBreitenreihenfolgeUndHaengtAn() {
		// The existing text stays in front, separated by a line break, so the run appends rather
		// than replaces.
		text.setText("vorher");
		new Breitendurchlauf(graph, "A", text).run();
		assertEquals("vorher\nBreitendurchlauf\nReihenfolge der besuchten Knoten:\nA C B D \n", text.getText());
	}

	@Test
	void backtrackingListetWegeUndMarkiertDenKuerzesten() {
		new WeglaengeBacktracking(graph, "A", "D", text).run();
		// A C D costs 4 + 1 = 5.0 and A B D costs 1 + 2 = 3.0; only the shorter path's edges end
		// up marked.
		assertEquals(" A C D", zeile(1));
		assertTrue(zeile(2).endsWith(": 5.0"));
		assertEquals(" A B D", zeile(3));
		assertTrue(zeile(4).endsWith(": 3.0"));
		assertEquals("AB BD ", markierteKanten());
	}

	@Test
	void backtrackingOhneWegMarkiertNichts() {
		graph.addVertex(new DijkstraVertex("E", 0, 0));
		new WeglaengeBacktracking(graph, "A", "E", text).run();
		assertEquals(1, text.getText().split("\n").length);
		assertEquals("", markierteKanten());
	}

	@Test
	void dijkstraFindetDenUmweg() {
		// AD weighs 5 and the detour A B D weighs 1 + 2 = 3, so the last line shows 3.0 and AB and
		// BD are marked.
		new Dijkstra2(graph, "A", "D", text).run();
		String[] zeilen = text.getText().split("\n");
		assertEquals("Weglaenge von A nach D: 3.0", zeilen[zeilen.length - 1]);
		assertEquals("AB BD ", markierteKanten());
	}

	@Test
	void dijkstraZuUnerreichbaremZielMarkiertNichts() {
		graph.addVertex(new DijkstraVertex("E", 0, 0));
		new Dijkstra2(graph, "A", "E", text).run();
		assertTrue(zeile(0).endsWith("Dijkstra-Algorithmus"));
		assertEquals("", markierteKanten());
	}

	@Test
	void primWaehltKantenVomErstenKnotenAus() {
		// Starting at A: AB (1), then BD (2) as the cheapest edge out of {A, B}, then CD (1) out
		// of {A, B, D}; the total is 1 + 2 + 1 = 4.0.
		new Prim(graph, text).run();
		assertEquals("AB BD CD ", zeile(2));
		assertTrue(zeile(3).endsWith(": 4.0"));
		assertEquals("AB BD CD ", markierteKanten());
	}

	@Test
	void primSpanntNurDenTeilDesErstenKnotens() {
		graph.addVertex(new DijkstraVertex("E", 0, 0));
		new Prim(graph, text).run();
		assertEquals("AB BD CD ", markierteKanten());
	}

	@Test
	void startImLeerenGraphenGibtLeereErgebnisse() {
		Graph leer = new Graph();
		// Each run on the empty graph with null IDs must finish without throwing; the last one,
		// Prim, ends the text with a total of 0.0.
		new Tiefensuche(leer, null, text).run();
		assertEquals("Tiefendurchlauf\nReihenfolge der besuchten Knoten:\n\n", text.getText());
		new Breitendurchlauf(leer, null, text).run();
		new WeglaengeBacktracking(leer, null, null, text).run();
		new Dijkstra2(leer, null, null, text).run();
		new Prim(leer, text).run();
		assertTrue(text.getText().endsWith(": 0.0"));
	}

	@Test
	void kruskalWaehltKantenNachGewicht() {
		new MSBKruskal(graph, text).run();
		// Weights 1, 1, 2 in that order give the same total of 4.0 as Prim, with a different edge
		// order.
		assertEquals("CD AB BD ", zeile(2));
		assertTrue(zeile(3).endsWith(": 4.0"));
	}
}
