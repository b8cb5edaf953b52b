/*
 * Pushes A and then B, checks that top gives the latest element, and that two pops leave the stack
 * empty.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class StackTest {

	@Test
	void zuletztHineinZuerstHeraus() {
		Stack<String> stack = new Stack<String>();
		stack.push("A");
		stack.push("B");
		assertEquals("B", stack.top());
		stack.pop();
		assertEquals("A", stack.top());
		stack.pop();
		assertTrue(stack.isEmpty());
	}
}
