/*
 * Round-trips a two-vertex graph through GraphIO in a JUnit temporary directory. It checks what
 * the loaded graph keeps, how a file without a graph is read, and how the canvas names a new
 * vertex on a loaded graph.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import graph.Edge;
import graph.Graph;

import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Saves and loads as GraphTool.ioAction does, and hands the loaded graph to the canvas.
 */
class GraphIOTest {

	@TempDir
	Path ordner;

	private Graph speichernUndLaden() {
		Graph graph = new Graph();
		DijkstraVertex a = new DijkstraVertex("A", 40, 50);
		DijkstraVertex c = new DijkstraVertex("C", 200, 90);
		graph.addVertex(a);
		graph.addVertex(c);
		graph.addEdge(new Edge(a, c, 2.5));
		String pfad = ordner.resolve("graph.grf").toString();
		new GraphIO().save(graph, pfad);
		return new GraphIO().load(pfad);
	}

	@Test
	void geladenerGraphHatKnotenPositionenUndKanten() {
		Graph graph = speichernUndLaden();
		// These casts pass only if the vertices come back as DijkstraVertex.
		DijkstraVertex a = (DijkstraVertex) graph.getVertex("A");
		DijkstraVertex c = (DijkstraVertex) graph.getVertex("C");
		assertEquals(200, c.getX());
		assertEquals(90, c.getY());
		assertEquals(40, a.getX());
		assertEquals(2.5, graph.getEdge(a, c).getWeight());
	}

	@Test
	void dateiOhneGraphGibtLeerenGraphen() throws Exception {
		// Plain text is not a serialized object stream, so load catches the failure and returns an
		// empty graph.
		File datei = Files.writeString(ordner.resolve("text.grf"), "kein Graph").toFile();
		assertTrue(new GraphIO().load(datei.getPath()).getVertices().isEmpty());
	}

	@Test
	void naechsterKnotenFolgtAufDenGroesstenAnfangsbuchstaben() {
		Graph graph = speichernUndLaden();
		GraphCanvas canvas = new GraphCanvas(new Graph());
		// The loaded graph has A and C; the next inserted vertex gets D, not the free B.
		canvas.setGraph(graph);
		canvas.toggleInsertVertex();
		canvas.mouseClicked(new MouseEvent(canvas, MouseEvent.MOUSE_CLICKED, 0, 0, 10, 10, 1, false));
		assertNotNull(graph.getVertex("D"));
	}
}
