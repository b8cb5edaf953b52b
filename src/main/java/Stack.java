/**
 * 
 * Implementiert einen Stack durch eine einfach verkettete Liste.
 *
 */
public class Stack<ContentType> {
	
	// Innere Klasse die den Node im Stack darstellt
	
	private class StackNode {
    
        private ContentType content;     // Referenz zum Inhalt des Knotens
    
        private StackNode nextNode;      // Referenz auf die naechste Knoten 
       
        
        public StackNode (ContentType pContent) {
        	
            content = pContent;
            nextNode = null;
            
        }
        
    
       public void setNext (StackNode pNext) {
          nextNode = pNext; 
       }
    
        
        public StackNode getNext() {
            
            return nextNode;
            
        }
    
        
        public ContentType getContent() {
            
            return content;
        }
    
    }  // Ende von class StackNode
    
	
    /**
     * head is the most recently pushed node, and null means empty.
     */
    private StackNode head;      // Head-Knoten    
    
    public Stack() {
    	
        head = null;         
        
    }

    
    
    public boolean isEmpty() {
        
       if(head == null) 
           return true;      
       return false;       
    }

    
    
    public void push(ContentType pContent) { 

        // null is never stored, so top() returning null always means the stack is empty.
        if(pContent != null) {  

         StackNode node = new StackNode(pContent);

         node.setNext(head);
        
         head = node;        
        }
        
    }
    
    
    
    
    /**
     * Removes without returning anything, so read with top() first. Does nothing on an empty
     * stack.
     */
    public void pop() {
       
        if(!isEmpty()){
           
           head = head.getNext();
        
        }
        
    }
    

    
    public ContentType top() {
    	
        if(!isEmpty()) 
            
            return head.getContent();
        
        else 
            
            return null;  // Null bei leerem Stack
        
    }

	
  
}
