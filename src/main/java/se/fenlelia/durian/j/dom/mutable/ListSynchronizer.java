/*
 * Pairs two lists so that additions and removals on either are copied into the other through one
 * shared Observer.
 */
package se.fenlelia.durian.j.dom.mutable;

import java.util.List;

public final class ListSynchronizer {

	private ListSynchronizer() {
	}

	public static void applyLiveUpdates(List<?> list1, List<?> list2, final MutableElement parent) {
		// Both arguments must be ObservableList instances, or these casts throw
		// ClassCastException.
		final ObservableList<?> obsList1 = (ObservableList<?>) list1;
		final ObservableList<?> obsList2 = (ObservableList<?>) list2;
		Observer observer = new Observer(obsList1, obsList2, parent);
		// One Observer serves both lists; it tells them apart by identity.
		obsList1.setObserver(observer);
		obsList2.setObserver(observer);
	}

}
