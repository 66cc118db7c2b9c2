/*
 * Resolves each include's schemaLocation through the resolver, appends clones of the included
 * schema's top-level complexType and simpleType elements to a clone of the given schema, then
 * drops that include from the clone. Types are matched by their name attribute, and only names the
 * clone does not yet define are added.
 */
package se.fenlelia.durian.j.w3cschema.transform;

import se.fenlelia.durian.j.dom.node.Element;
import se.fenlelia.durian.j.w3cschema.Include;
import se.fenlelia.durian.j.w3cschema.Schema;
import se.fenlelia.durian.j.w3cschema.SchemaLocationResolver;
import se.fenlelia.durian.j.w3cschema.internal.SchemaImpl;

/**
 * Copies the complex and simple types of every included schema into a clone
 * of the schema and removes the include elements from it.
 */
public class InlineIncludes implements SchemaPipe {

    private SchemaLocationResolver schemaLocationResolver;

    public InlineIncludes(SchemaLocationResolver schemaLocationResolver) {
        this.schemaLocationResolver = schemaLocationResolver;
    }

    public Schema apply(Schema aSchema) {
        // Merged types and removed includes go into this clone, which is what gets returned; both
        // casts assume the input is a SchemaImpl.
        SchemaImpl result = (SchemaImpl) ((SchemaImpl) aSchema).cloneElement();
        for (Include include : result.getIncludes()) {
            String schemaLocation = include.getSchemaLocation();
            SchemaImpl includedschema = (SchemaImpl) schemaLocationResolver.resolve(schemaLocation);
            for (Element schemaElement : includedschema.getElements())
                addSchemaElement(schemaElement, result);
            result.getElements().remove(include);
        }
        return result;
    }

    private void addSchemaElement(Element schemaElement, SchemaImpl schema) {
        String elementName = schemaElement.getName();
        String schemaElementName = schemaElement.getAttributeValue("name");
        if (elementName.equals("complexType")) {
            // A name already defined keeps its first definition, so a later include cannot replace
            // a type from the schema or an earlier include.
            if (schema.getComplexType(schemaElementName) == null)
                schema.getElements().add(schemaElement.cloneElement());
        } else if (elementName.equals("simpleType")) {
            if (schema.getSimpleType(schemaElementName) == null)
                schema.getElements().add(schemaElement.cloneElement());
        } else {
            // Elements other than the two type kinds are reported, not copied.
            System.err.println("Unkown element name: " + elementName);
        }
    }
}
