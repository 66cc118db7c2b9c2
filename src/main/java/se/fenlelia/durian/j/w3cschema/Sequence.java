/*
 * An ordered group of element declarations inside a type or an element.
 */
package se.fenlelia.durian.j.w3cschema;

public interface Sequence {

	Iterable<Element> getSequenceElements();

}
