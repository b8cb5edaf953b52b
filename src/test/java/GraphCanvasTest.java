/*
 * Calls the canvas's mouse handlers directly with built events, then checks vertex positions,
 * marks and what loesche removes from the shared graph.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import graph.Edge;
import graph.Graph;
import graph.List;

import java.awt.event.MouseEvent;

import org.junit.jupiter.api.Test;

/**
 * Drives the canvas through its own mouse methods, as Swing does in the running program.
 */
class GraphCanvasTest {

	private Graph graph = new Graph();
	private GraphCanvas canvas = new GraphCanvas(graph);

	/**
	 * Every built event has the ID MOUSE_CLICKED, even when it is passed to mousePressed,
	 * mouseDragged or mouseReleased.
	 */
	private MouseEvent maus(int x, int y) {
		return new MouseEvent(canvas, MouseEvent.MOUSE_CLICKED, 0, 0, x, y, 1, false, MouseEvent.BUTTON1);
	}

	private DijkstraVertex knoten(String id) {
		return (DijkstraVertex) graph.getVertex(id);
	}

	@Test
	void einfuegenMarkierenUndVerschieben() {
		// In insert mode each click adds a vertex at the click point; the two vertices get IDs A
		// and then B.
		canvas.toggleInsertVertex();
		canvas.mouseClicked(maus(50, 60));
		canvas.mouseClicked(maus(150, 60));
		assertEquals(50, knoten("A").getX());
		assertEquals(60, knoten("A").getY());
		assertEquals(150, knoten("B").getX());

		canvas.toggleEditGraph();
		// A click two pixels off A's position still hits A; a second click clears the mark again.
		canvas.mouseClicked(maus(52, 58));
		assertTrue(knoten("A").isMarked());
		canvas.mouseClicked(maus(52, 58));
		assertFalse(knoten("A").isMarked());

		canvas.mousePressed(maus(52, 58));
		canvas.mouseDragged(maus(62, 68));
		canvas.mouseDragged(maus(72, 98));
		canvas.mouseReleased(maus(72, 98));
		// A moves by the drag from press to release: 50 + (72 - 52) = 70 and 60 + (98 - 58) = 100.
		assertEquals(70, knoten("A").getX());
		assertEquals(100, knoten("A").getY());
	}

	@Test
	void loescheEntferntMarkierteKnotenMitKantenUndMarkierteKanten() {
		for (String id : new String[] { "A", "B", "C", "D" })
			graph.addVertex(new DijkstraVertex(id, 0, 0));
		graph.addEdge(new Edge(knoten("A"), knoten("B"), 1));
		Edge bc = new Edge(knoten("B"), knoten("C"), 1);
		graph.addEdge(bc);
		Edge cd = new Edge(knoten("C"), knoten("D"), 1);
		graph.addEdge(cd);
		knoten("A").setMark(true);
		bc.setMark(true);

		canvas.loesche();

		assertNull(knoten("A"));
		assertNull(graph.getEdge(knoten("B"), knoten("C")));
		assertEquals(cd, graph.getEdge(knoten("C"), knoten("D")));
		List<Edge> kanten = graph.getEdges();
		// An empty list would also fail hasAccess, but CD was just found, so this proves exactly
		// one edge remains.
		kanten.toFirst();
		kanten.next();
		assertFalse(kanten.hasAccess());
	}
}
