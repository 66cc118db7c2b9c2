/*
 * An element declaration: its name, its type, its occurrence bounds as raw strings, its nested
 * sequence and its attributes.
 */
package se.fenlelia.durian.j.w3cschema;

public interface Element {

	String getElementName();

	Name getTypeName();

	Type getType();

	String getElementMinOccurs();

	String getElementMaxOccurs();

	Sequence getSequence();

	Iterable<Attribute> getElementAttributes();
}
