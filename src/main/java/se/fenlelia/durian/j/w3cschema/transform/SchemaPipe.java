/*
 * A single transformation step that takes one schema and returns a schema.
 */
package se.fenlelia.durian.j.w3cschema.transform;

import se.fenlelia.durian.j.w3cschema.Schema;

public interface SchemaPipe {

    Schema apply(Schema schema);
}
