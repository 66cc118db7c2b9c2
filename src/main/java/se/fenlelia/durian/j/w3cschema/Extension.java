/*
 * Extension of a base type, read as text or resolved, plus its sequence.
 */
package se.fenlelia.durian.j.w3cschema;

public interface Extension {

	String getBase();

	Type getBaseType();

	Sequence getSequence();
}
