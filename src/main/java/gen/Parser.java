/*
 * Splits the whole text into tokens up front, then walks them with a cursor, one recursive-descent
 * rule per data class. Each rule consumes its tokens by advancing next and builds the object whose
 * print would give that text; parse runs one rule and then insists that no token is left. at
 * consumes a word only when it matches, expect turns a mismatch into a ParseException naming the
 * current token and its position counted from 1, and until and option build lists and optional
 * parts. Rules are passed around as method references and lambdas, so one rule can nest inside
 * another.
 */
package gen;

import edu.neu.ccs.demeterf.demfgen.lib.Empty;
import edu.neu.ccs.demeterf.demfgen.lib.List;
import edu.neu.ccs.demeterf.demfgen.lib.None;
import edu.neu.ccs.demeterf.demfgen.lib.Option;
import edu.neu.ccs.demeterf.demfgen.lib.Some;
import edu.neu.ccs.demeterf.demfgen.lib.ident;

import java.io.IOException;
import java.io.Reader;
import java.io.StreamTokenizer;
import java.util.ArrayList;

/**
 * Reads the game's text syntax, the one that the data classes print: whitespace separates tokens,
 * a quoted string is one token and ':' is a token of its own.
 */
class Parser {
	/** A rule of the syntax: reads one thing from the parser. */
	interface Rule<X> {
		/**
		 * Reads one thing starting at the parser's cursor and moves the cursor past the tokens it
		 * used, or throws ParseException.
		 */
		X read(Parser p) throws ParseException;
	}

	/**
	 * Every token of the text, filled once by the constructor; quoted strings keep their quote
	 * marks.
	 */
	private final ArrayList<String> tokens = new ArrayList<String>();
	/**
	 * Index of the next unread token; rules only ever advance it.
	 */
	private int next = 0;

	private Parser(Reader reader) throws ParseException {
		StreamTokenizer in = new StreamTokenizer(reader);
		in.resetSyntax();
		// Every visible character from 33 up is a word character, so numbers such as 0.9 stay
		// words and are converted later by integer or number.
		in.wordChars(33, 255);
		// Control characters and the space separate tokens.
		in.whitespaceChars(0, ' ');
		in.quoteChar('"');
		// Made ordinary after wordChars so that 3: splits into the weight 3 and a ':' token.
		in.ordinaryChar(':');
		try {
			while (in.nextToken() != StreamTokenizer.TT_EOF) {
				// A quoted string keeps its quotes, so that it is never taken for a word.
				tokens.add(in.ttype == '"' ? Data.quote(in.sval) : in.ttype == ':' ? ":" : in.sval);
			}
			// The reader is closed once every token has been read.
			reader.close();
		} catch (IOException e) {
			throw new ParseException("could not read the text: " + e.getMessage());
		}
	}

	/** Reads the whole text as one thing of the rule. */
	static <X> X parse(Reader reader, Rule<X> rule) throws ParseException {
		Parser p = new Parser(reader);
		X x = rule.read(p);
		// Any leftover token after the rule, e.g. a second store[ … ], makes the whole text
		// invalid.
		if (p.peek(0) != null) {
			throw p.expected("the end of the text");
		}
		return x;
	}

	private String peek(int ahead) {
		// null past the last token stands for the end of the text, which at and expected rely on.
		return next + ahead < tokens.size() ? tokens.get(next + ahead) : null;
	}

	private ParseException expected(String what) {
		String found = peek(0);
		// Example message: expected ] but found der[ (token 7).
		return new ParseException("expected " + what + " but found " + (found == null ? "the end of the text" : found)
				+ " (token " + (next + 1) + ")");
	}

	private boolean at(String word) {
		// Calling equals on word keeps a null peek, the end of the text, from matching.
		if (word.equals(peek(0))) {
			next++;
			return true;
		}
		return false;
	}

	private void expect(String word) throws ParseException {
		if (!at(word)) {
			throw expected(word);
		}
	}

	private int integer() throws ParseException {
		try {
			// String.valueOf turns the end-of-text null into the word null, which parseInt rejects
			// like any non-number; the cursor moves only after a successful parse.
			int i = Integer.parseInt(String.valueOf(peek(0)));
			next++;
			return i;
		} catch (NumberFormatException e) {
			throw expected("a whole number");
		}
	}

	private double number() throws ParseException {
		try {
			double d = Double.parseDouble(String.valueOf(peek(0)));
			next++;
			return d;
		} catch (NumberFormatException e) {
			throw expected("a number");
		}
	}

	private String string() throws ParseException {
		String s = peek(0);
		// Only tokens the constructor quoted start with a quote mark, so a bare word is refused
		// here.
		if (s == null || !s.startsWith("\"")) {
			throw expected("a quoted name");
		}
		next++;
		// Drops the quote marks that the constructor put around the string.
		return s.substring(1, s.length() - 1);
	}

	/** Things of the rule up to the closing word. */
	private <X> List<X> until(String end, Rule<X> rule) throws ParseException {
		List<X> items = new Empty<X>();
		// The closing word is consumed here; if it never comes, the inner rule fails on the tokens
		// it cannot read.
		while (!at(end)) {
			items = items.append(rule.read(this));
		}
		return items;
	}

	/** The thing of the rule when the word leads it, else None. */
	private <X> Option<X> option(String word, Rule<X> rule) throws ParseException {
		return at(word) ? new Some<X>(rule.read(this)) : new None<X>();
	}

	RawMaterial rawMaterial() throws ParseException {
		expect("rm[");
		// Constraints run until ], so a raw material may hold none.
		return new RawMaterial(new RawMaterialInstance(until("]", Parser::constraint)));
	}

	private Constraint constraint() throws ParseException {
		Weight w = new Weight(integer());
		expect(":");
		RelationNr r = new RelationNr(integer());
		// The variables run up to the closing bracket or to the next constraint's "weight :".
		List<Variable> vs = new Empty<Variable>();
		// Lookahead of two: a token followed by ':' is the weight of the next constraint, so in 1:
		// 22 a b c 2: 22 d e f the first constraint's scan stops before 2.
		while (peek(0) != null && !peek(0).equals("]") && !":".equals(peek(1))) {
			vs = vs.append(new Variable(new ident(peek(0))));
			next++;
		}
		return new Constraint(w, r, vs);
	}

	private Type type() throws ParseException {
		expect("type[");
		// Each item is one relation number, e.g. type[ 22 7 ] gives two TypeInstances.
		return new Type(until("]", p -> new TypeInstance(new RelationNr(p.integer()))));
	}

	private Player player() throws ParseException {
		expect("player[");
		// Java evaluates the arguments left to right, so the id is read before the quoted name.
		Player player = new Player(new PlayerID(integer()), string());
		expect("]");
		return player;
	}

	private Derivative derivative() throws ParseException {
		expect("der[");
		String name = string();
		PlayerID seller = new PlayerID(integer());
		// The buyer is present only after the word buyer; without it the derivative is for sale.
		Option<PlayerID> optbuyer = option("buyer", p -> new PlayerID(p.integer()));
		// The price is required; der[ "Bob_1" 2 type[ 22 ] ] fails here because type[ is not a
		// number.
		Price price = new Price(number());
		Type type = type();
		// raw and finished are tried in the order that print writes them.
		Option<RawMaterial> optraw = option("raw", Parser::rawMaterial);
		Option<FinishedProduct> optfinished = option("finished", Parser::finishedProduct);
		expect("]");
		return new Derivative(name, seller, optbuyer, price, type, optraw, optfinished);
	}

	private FinishedProduct finishedProduct() throws ParseException {
		expect("fp[");
		expect("assign[");
		// The literals run up to the assignment's own ].
		Assignment ass = new Assignment(until("]", Parser::literal));
		// The quality follows the assignment's ] and precedes the closing ] of fp[.
		FinishedProduct fp = new FinishedProduct(new IntermediateProduct(ass), new Quality(number()));
		expect("]");
		return fp;
	}

	private Literal literal() throws ParseException {
		// Each literal must start with + or -, which are tokens apart from the variable.
		Sign value = at("+") ? new Pos() : at("-") ? new Neg() : null;
		if (value == null || peek(0) == null) {
			throw expected(value == null ? "+ or -" : "a variable");
		}
		// The token after the sign is taken as the variable.
		return new Literal(value, new Variable(new ident(tokens.get(next++))));
	}

	private Transaction transaction() throws ParseException {
		// The leading word picks the transaction kind; the derivative follows it.
		TransactionType ttype = at("create") ? new Create() : at("buy") ? new Buy() : at("deliver") ? new Deliver()
				: at("finish") ? new Finish() : at("reoffer") ? new Reoffer() : null;
		if (ttype == null) {
			throw expected("create, buy, deliver, finish or reoffer");
		}
		return new Transaction(ttype, derivative());
	}

	PlayerTransaction playerTransaction() throws ParseException {
		expect("ptrans[");
		// The player comes first, then transactions up to ].
		return new PlayerTransaction(player(), until("]", Parser::transaction));
	}

	Store store() throws ParseException {
		expect("store[");
		return new Store(until("]", Parser::derivative));
	}

	History history() throws ParseException {
		expect("history[");
		return new History(until("]", Parser::derivative));
	}

	Players players() throws ParseException {
		expect("players[");
		return new Players(until("]", Parser::player));
	}

	Accounts accounts() throws ParseException {
		expect("accounts[");
		// Each account is ( id amount ), e.g. ( 1 100.0 ) gives player 1 with 100.0.
		return new Accounts(until("]", p -> {
			p.expect("(");
			Pair<PlayerID, Double> account = new Pair<PlayerID, Double>(new PlayerID(p.integer()), p.number());
			p.expect(")");
			return account;
		}));
	}

	Config config() throws ParseException {
		expect("config[");
		// config[ holds exactly one number, the minimum decrement.
		Config config = new Config(number());
		expect("]");
		return config;
	}
}
