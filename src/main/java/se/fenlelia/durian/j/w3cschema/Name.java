package se.fenlelia.durian.j.w3cschema;

/**
 * A type name: local name and namespace URI.
 */
public class Name {

	private final String localName;
	private final String uri;

	public Name(final String localName, final String uri) {
		this.localName = localName;
		this.uri = uri;
	}

	public String getLocalName() {
		return localName;
	}

	public String getUri() {
		return uri;
	}

	/**
	 * "{uri}localName", or the local name alone when there is no URI.
	 */
	@Override
	public String toString() {
		return uri == null ? localName : "{" + uri + "}" + localName;
	}
}
