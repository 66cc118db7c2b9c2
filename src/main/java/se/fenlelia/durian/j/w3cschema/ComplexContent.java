/*
 * Complex content of a type, giving access to its extension.
 */
package se.fenlelia.durian.j.w3cschema;

public interface ComplexContent {

	Extension getExtension();

}
