/*
 * An include directive whose location names another schema to merge in.
 */
package se.fenlelia.durian.j.w3cschema;

public interface Include {

	String getSchemaLocation();
}
