/*
 * Callback told of each element added to or removed from an observable collection.
 */
package se.fenlelia.durian.j.dom.collections;

public interface CollectionObserver<E> {
	void elementAdded(final ObservableCollection<E> currentCollection, E element);

	void elementRemoved(final ObservableCollection<E> currentCollection, Object o);
}
