package se.fenlelia.durian.j.dom.parser;

import se.fenlelia.durian.j.dom.mutable.MutableNodeFactory;

public class ParserBuilder {

	private MutableNodeFactory nodeFactory = new MutableNodeFactory();

	public static ParserBuilder apply() {
		return new ParserBuilder();
	}

	/**
	 * The factory that builds every element; MutableNodeFactory when none is given.
	 */
	public ParserBuilder nodeFactory(final MutableNodeFactory nodeFactory) {
		this.nodeFactory = nodeFactory;
		return this;
	}

	public Parser build() {
		return new Parser(nodeFactory);
	}
}
