package com.zaldaria.tm4j.tql.parser;

import org.antlr.v4.runtime.BaseErrorListener;
import org.antlr.v4.runtime.RecognitionException;
import org.antlr.v4.runtime.Recognizer;
import org.antlr.v4.runtime.misc.ParseCancellationException;

/**
 * Stops parsing at the first syntax error, reporting its position, instead of printing it and
 * recovering.
 */
public class ParserErrorListener extends BaseErrorListener {

    /**
     * Keeps no state, so one instance can serve every parser.
     */
    public static final ParserErrorListener INSTANCE = new ParserErrorListener();

    @Override
    public void syntaxError(Recognizer<?, ?> recognizer, Object offendingSymbol, int line, int charPositionInLine,
                            String msg, RecognitionException e) {
        throw new ParseCancellationException("line " + line + ":" + charPositionInLine + " " + msg);
    }
}
