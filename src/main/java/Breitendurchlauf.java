import graph.Graph;
import graph.List;
import graph.Vertex;

import javax.swing.JTextPane;

/**
 * Klasse zum Durchf√ºhren einer Breitensuche auf einem ungerichteten Graph.
 */
public class Breitendurchlauf extends Thread
{
  /**
   * The marks of this graph are used as visited flags, so no other search may run on it at the
   * same time.
   */
  private Graph bspGraph;
  private Vertex startKnoten;
  private JTextPane textArea;
	
  /**
   * Konstruktor
   */
  public Breitendurchlauf(Graph pGraph, String pStart, JTextPane pText)
  {
    bspGraph = pGraph;
    // The start vertex is looked up once, here, by its name.
    startKnoten = bspGraph.getVertex(pStart);
    textArea = pText;	
  }
  
  /**
   * Methode zum Erzeugen eines Strings aus der Liste der besuchten Knoten.
   */
  public String breitendurchlaufToString(List<Vertex> liste)
  {
    String ausgabe = "\nBreitendurchlauf\n";	
    ausgabe += "Reihenfolge der besuchten Knoten:\n";
    liste.toFirst();
    while (liste.hasAccess())
    {
      Vertex knoten = liste.getContent();
      ausgabe += knoten.getID() + " ";
      liste.next();
    }
    return ausgabe + "\n";
  }
  
  /**
   * Methode zum Durchlaufen des Graphen mit Breitensuche mit den Knoten als Zugriffsereignis.
   */
  public List<Vertex> breitensuche(Vertex startKnoten)
  {
    List<Vertex> ergebnisListe = new List<Vertex>();
    // A start name that is not in the graph gives an empty order.
    if (startKnoten == null)
      return ergebnisListe;
    Queue<Vertex> schlange = new Queue<Vertex>();
    // Marking happens on enqueue, not on dequeue, so each vertex enters the queue at most once.
    startKnoten.setMark(true);
    schlange.enqueue(startKnoten);
    while (! schlange.isEmpty())
    {
      Vertex aktuellerKnoten = schlange.front();
      schlange.dequeue();
      ergebnisListe.append(aktuellerKnoten);
      List<Vertex> nachbarListe = bspGraph.getNeighbours(aktuellerKnoten);
      nachbarListe.toFirst();
      while (nachbarListe.hasAccess())
      {
        Vertex knoten = nachbarListe.getContent();
        if (! knoten.isMarked())
        {
            knoten.setMark(true);
            schlange.enqueue(knoten);
        }
        nachbarListe.next();
      }
    }
    return ergebnisListe;
  }
  
  public void run()
  {     
    // Old marks would make reachable vertices look visited, so they are cleared before the search.
    bspGraph.setAllVertexMarks(false);
    List<Vertex> laufListe = breitensuche(startKnoten);
    // Cleared again because the canvas draws marked vertices red.
    bspGraph.setAllVertexMarks(false);
    // Appends to the text already shown instead of replacing it.
    textArea.setText(textArea.getText() + breitendurchlaufToString(laufListe));
  }
}
