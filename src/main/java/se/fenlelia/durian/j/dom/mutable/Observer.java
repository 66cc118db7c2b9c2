/*
 * Mirrors one paired list's additions and removals into the other list's backend list, and tells
 * the parent about each added MutableElement.
 */
package se.fenlelia.durian.j.dom.mutable;

import java.util.Collection;

class Observer {

	private final ObservableList<?> list1;
	private final ObservableList<?> list2;
	private final MutableElement parent;

	Observer(ObservableList<?> list1, ObservableList<?> list2, MutableElement parent) {
		this.list1 = list1;
		this.list2 = list2;
		this.parent = parent;
	}

	/**
	 * Any list other than list1 maps to list1, even a list from another pair.
	 */
	private ObservableList getOtherList(ObservableList<?> list) {
		if (list == list1)
			return list2;
		return list1;
	}

	boolean add(ObservableList<?> list, Object obj) {
		// Only additions reach the parent; removals never notify it.
		if (parent != null && obj instanceof MutableElement)
			parent.elementAdded((MutableElement) obj);
		return getOtherList(list).getBackendList().add(obj);
	}

	boolean remove(ObservableList<?> list, Object obj) {
		return getOtherList(list).getBackendList().remove(obj);
	}

	void addAll(ObservableList<?> list, Collection<?> c) {
		for (Object obj : c) {
			add(list, obj);
		}
	}

	void clear(ObservableList<?> list) {
		// Empties only the other list's backend of these elements; this list is left unchanged
		// here.
		for (Object obj : list) {
			remove(list, obj);
		}
	}
}
