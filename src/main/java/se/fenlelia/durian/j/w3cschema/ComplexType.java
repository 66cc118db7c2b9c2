/*
 * A named complex type with its sequence, attributes, complex content and extended base type.
 */
package se.fenlelia.durian.j.w3cschema;

public interface ComplexType extends Type {

	ComplexContent getComplexContent();

	Sequence getSequence();

	Iterable<Attribute> getComplexTypeAttributes();

	Iterable<Element> selectAllElements();

	Type getBaseType();
}
