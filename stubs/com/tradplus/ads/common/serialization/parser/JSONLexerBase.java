// Stand-in for the JSON lexer bundled in TradPlus: the text it reads, one char at a time.
package com.tradplus.ads.common.serialization.parser;

public abstract class JSONLexerBase {
    /** The char at index, or the end mark (0x1A) past the text. */
    public abstract char charAt(int index);
}
