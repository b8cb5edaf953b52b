/**
 * 
 * Implementiert eine Schlange (first in, first out) durch eine einfach verkettete Liste.
 *
 */
public class Queue<ContentType> {
	
	// Innere Klasse die den Node in der Schlange darstellt
	
	private class QueueNode {
    
        private ContentType content;     // Referenz zum Inhalt des Knotens
    
        private QueueNode nextNode = null;      // Referenz auf den naechsten Knoten 
       
        public QueueNode (ContentType pContent) {
            content = pContent;
        }
    
    }  // Ende von class QueueNode
    
	
    /**
     * head is the node dequeued next, tail the one enqueued last; null means empty.
     */
    private QueueNode head = null, tail = null;
    
    
    public boolean isEmpty() {
        return head == null;
    }

    
    public void enqueue(ContentType pContent) { 

        // null is never stored, so front() returning null always means the queue is empty.
        if(pContent != null) {  
            QueueNode node = new QueueNode(pContent);
            if(isEmpty())
                head = node;
            else
                tail.nextNode = node;
            tail = node;
        }
    }
    
    
    /**
     * Removes without returning anything, so read with front() first. Does nothing on an empty
     * queue.
     */
    public void dequeue() {
        if(!isEmpty()) {
            head = head.nextNode;
            if(isEmpty())
                tail = null;
        }
    }
    

    public ContentType front() {
        if(!isEmpty()) 
            return head.content;
        else 
            return null;  // Null bei leerer Schlange
    }
  
}
