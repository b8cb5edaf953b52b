/*
 * Finds a shortest path between two named vertices of a graph whose vertices must all be
 * DijkstraVertex objects, since every vertex is cast to that type. The constructor resets distance
 * to -1 (meaning unreached), predecessor and mark on every vertex. run then looks up both
 * vertices, lets dijkstra fill in distances and predecessors while protokolliere stores a snapshot
 * after each queue step, and finally lets ausgabe mark the path edges and write the log and path
 * length into the text pane.
 */
import graph.Edge;
import graph.Graph;
import graph.List;
import graph.Vertex;

import javax.swing.JTextPane;

public class Dijkstra2
{

  private Graph bspGraph;
  private String start, ziel;
  private List<String> taProtokoll;
  private PrioritaetsSchlange schlange;
  private JTextPane textFeld;

  /**
   * Konstruktor.
   */
  public Dijkstra2(Graph pGraph, String pStart, String pZiel, JTextPane pTextfeld)
  {
    bspGraph = pGraph;
    start = pStart;
    ziel = pZiel;
    textFeld = pTextfeld;
    taProtokoll = new List<String>();
    // Needed because dijkstra and protokolliere treat distance -1 as unreached, and values from an
    // earlier run would otherwise remain.
    zuruecksetzenDijkstraVertices(bspGraph);
  }

  /**
   * Initialisierung der DijkstraVertices
   */
  public void zuruecksetzenDijkstraVertices(Graph pGraph)
  {
    List<Vertex> knoten = pGraph.getVertices();
    knoten.toFirst();
    while (knoten.hasAccess())
    {
      DijkstraVertex djk = (DijkstraVertex) knoten.getContent();
      djk.setzeDistanz(-1);
      djk.setzeVorgaenger(null);
      djk.setMark(false);
      knoten.next();
    }
  }

  private void dijkstra(final DijkstraVertex pStart, final DijkstraVertex pZiel)
  {
    if (pStart != null && pZiel != null)
    {
      // The queue must exist before the first protokolliere call, because protokolliere prints it.
      schlange = new PrioritaetsSchlange();
      pStart.setzeDistanz(0);
      schlange.fuegeEin(pStart);
      protokolliere();
      DijkstraVertex nachbarKnoten = null;
      DijkstraVertex ersterKnoten = null;
      // The loop stops as soon as the target has been taken from the queue, so distances of
      // vertices not yet processed may still be too large.
      while (! schlange.isEmpty() && (ersterKnoten != pZiel))
      {        
        schlange.toFirst();
        ersterKnoten = schlange.getObject();
        schlange.remove();
        // A vertex can be in the queue several times after repeated improvements; the mark makes
        // only its first removal expand its neighbours.
        if (!ersterKnoten.isMarked())
        {
          // Zugriffsereignis
          ersterKnoten.setMark(true);
          List<Vertex> nachbarListe = bspGraph.getNeighbours(ersterKnoten);
          nachbarListe.toFirst();
          while (nachbarListe.hasAccess())
          {
            nachbarKnoten = (DijkstraVertex) nachbarListe.getContent();
            Edge kante = bspGraph.getEdge(nachbarKnoten, ersterKnoten);
            double gewicht = kante.getWeight(); 
            // Pruefen ob Nachbar schon bereits alternativ erreicht wurde
            if (nachbarKnoten.gibDistanz() == -1 || nachbarKnoten.gibDistanz() > ersterKnoten.gibDistanz() + gewicht)
            {
              nachbarKnoten.setzeDistanz(ersterKnoten.gibDistanz() + gewicht);
              nachbarKnoten.setzeVorgaenger(ersterKnoten);
              schlange.fuegeEin(nachbarKnoten);
            }
            nachbarListe.next();
          }
        }
        protokolliere();
      }
    }
  }

	
  public void protokolliere()
  {
    String str = "";
    List<Vertex> knotenListe = bspGraph.getVertices();
    knotenListe.toFirst();
    str = "\nKnotenliste (Name, Distanz, VorgÃ¤nger)\n";
    while (knotenListe.hasAccess())
    {
      DijkstraVertex knoten = (DijkstraVertex) knotenListe.getContent();
      // The distance is truncated to an integer for display, so 2.7 is shown as 2.0.
      double hilf = (int) knoten.gibDistanz();
      if (hilf == -1)
        str += knoten.getID() + "( --- )";
      else
        str += knoten.getID() + "(" + hilf + ")";
      DijkstraVertex vorgaenger = knoten.gibVorgaenger();
      if (vorgaenger == null)
        str += "-   ";
      else
        str += vorgaenger.getID() + "  ";
      knotenListe.next();
    }
    // Schlange ausgeben
    str += "\nSchlange: ";
    str += schlange.toString() + "\n";
    // Each snapshot is one string, which ausgabe later writes out in order.
    taProtokoll.append(str);
  }

  /**
   * Ausgabe der berechneten Ergebnisse in Form von markierten Edges im Grafen, sowie das Gewicht des kÃ¼rzesten Weges.
   * 
   * @param startKnoten: Quellknoten der Suche
   * @param zielKnoten: Zielknoten der Suche
   */
  public void ausgabe(DijkstraVertex startKnoten, DijkstraVertex zielKnoten)
  {
    textFeld.setText("KÃ¼rzester Weg Dijkstra-Algorithmus\n");
    // Without start or target nothing was computed, so there is nothing more to show.
    if (startKnoten == null || zielKnoten == null)
      return;
    DijkstraVertex vorgaenger, alt = zielKnoten;
    // Follows the predecessor chain from the target back to the start and marks each edge of the
    // path. An unreachable target has no predecessor, so nothing is marked.
    while (alt != startKnoten && alt.gibVorgaenger() != null)
    {
      vorgaenger = alt.gibVorgaenger();
      Edge kante = bspGraph.getEdge(vorgaenger, alt);
      kante.setMark(true);
      alt = vorgaenger;
    }
    // Clears the vertex marks left by dijkstra, while the marked path edges stay set for drawing.
    bspGraph.setAllVertexMarks(false);
    taProtokoll.toFirst();
    while (taProtokoll.hasAccess())
    {
      String zeile = taProtokoll.getContent();
      textFeld.setText(textFeld.getText() + zeile);
      taProtokoll.next();
    }
    // For an unreachable target this prints -1.
    textFeld.setText(textFeld.getText()
    + "Weglaenge von " + start + " nach " + ziel + ": " + zielKnoten.gibDistanz());
  }

  public void run()
  {
    DijkstraVertex sk = (DijkstraVertex) bspGraph.getVertex(start);
    DijkstraVertex zk = (DijkstraVertex) bspGraph.getVertex(ziel);
    dijkstra(sk, zk);
    ausgabe(sk, zk);
  }

}
