// Stand-in for the JSON scanner bundled in TradPlus: a lexer over a string.
package com.tradplus.ads.common.serialization.parser;

public class JSONScanner extends JSONLexerBase {
    private final String text;

    public JSONScanner(String text) {
        this.text = text;
    }

    @Override
    public char charAt(int index) {
        return index < text.length() ? text.charAt(index) : (char) 0x1A;
    }
}
