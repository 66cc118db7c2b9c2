/*
 * Callbacks taking the ObservableList2 that gained or lost an element, and that element.
 */
package se.fenlelia.durian.j.dom.mutable;

public interface ListObserver {

	void add(ObservableList2<?> owner, Object obj);

	void remove(ObservableList2<?> owner, Object obj);
}
