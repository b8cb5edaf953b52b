package graph;

/**
 * Stand-in for the class List of the handed-over library graph: a singly linked list with a
 * cursor. The current element is the one that getContent returns, insert puts before and remove
 * takes out.
 */
public class List<ContentType> {

	private class ListNode {
		private ContentType content;
		private ListNode nextNode;

		private ListNode(ContentType pContent) {
			content = pContent;
		}
	}

	private ListNode first, last, current;

	public boolean isEmpty() {
		return first == null;
	}

	public boolean hasAccess() {
		return current != null;
	}

	public void next() {
		if (hasAccess())
			current = current.nextNode;
	}

	public void toFirst() {
		current = first;
	}

	public void toLast() {
		current = last;
	}

	/**
	 * @return the current element, or null if there is none
	 */
	public ContentType getContent() {
		if (hasAccess())
			return current.content;
		return null;
	}

	public void append(ContentType pContent) {
		ListNode node = new ListNode(pContent);
		if (isEmpty())
			first = node;
		else
			last.nextNode = node;
		last = node;
	}

	/**
	 * Inserts before the current element, which stays current. Into an empty list the element
	 * goes as its only one; otherwise nothing happens without a current element.
	 */
	public void insert(ContentType pContent) {
		if (isEmpty()) {
			append(pContent);
		} else if (hasAccess()) {
			ListNode node = new ListNode(pContent);
			node.nextNode = current;
			if (current == first)
				first = node;
			else
				gibVorgaenger(current).nextNode = node;
		}
	}

	/**
	 * Appends the elements of pList, which is empty afterwards.
	 */
	public void concat(List<ContentType> pList) {
		if (pList != this && !pList.isEmpty()) {
			if (isEmpty())
				first = pList.first;
			else
				last.nextNode = pList.first;
			last = pList.last;
			pList.first = pList.last = pList.current = null;
		}
	}

	/**
	 * Removes the current element; its successor becomes the current one.
	 */
	public void remove() {
		if (hasAccess()) {
			ListNode vorgaenger = gibVorgaenger(current);
			if (vorgaenger == null)
				first = current.nextNode;
			else
				vorgaenger.nextNode = current.nextNode;
			if (current == last)
				last = vorgaenger;
			current = current.nextNode;
		}
	}

	/**
	 * @return the node before pNode, or null for the first one
	 */
	private ListNode gibVorgaenger(ListNode pNode) {
		ListNode node = first;
		while (node != null && node.nextNode != pNode)
			node = node.nextNode;
		return node;
	}
}
