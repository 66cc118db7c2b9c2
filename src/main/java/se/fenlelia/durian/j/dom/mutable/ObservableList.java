package se.fenlelia.durian.j.dom.mutable;

import java.util.AbstractList;
import java.util.Collection;
import java.util.List;

/**
 * A list over a backend list whose add, remove, addAll and clear go through its observer before
 * they change the backend list.
 */
public class ObservableList<E> extends AbstractList<E> {

	private final List<E> backendList;
	private Observer observer;

	public ObservableList(final List<E> backendList) {
		this.backendList = backendList;
	}

	public List<E> getBackendList() {
		return backendList;
	}

	void setObserver(final Observer observer) {
		this.observer = observer;
	}

	@Override
	public E get(final int index) {
		return backendList.get(index);
	}

	@Override
	public int size() {
		return backendList.size();
	}

	@Override
	public boolean add(final E element) {
		observer.add(this, element);
		return backendList.add(element);
	}

	@Override
	public boolean remove(final Object o) {
		observer.remove(this, o);
		return backendList.remove(o);
	}

	@Override
	public boolean addAll(final Collection<? extends E> c) {
		observer.addAll(this, c);
		return backendList.addAll(c);
	}

	@Override
	public void clear() {
		observer.clear(this);
		backendList.clear();
	}
}
