// Part of the stand-in for the app's backend (LocalBackend): the small files its /static/ domain serves.
package server;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/** Tiny files made on request for the local backend's /static/ paths: a one-colour PNG, a short tone, a text. */
final class Placeholders {
    private Placeholders() {
    }

    /** A 4x4 PNG whose colour comes from the name. */
    static byte[] png(String name) {
        int h = name.hashCode();
        int w = 4;
        byte[] raw = new byte[w * (1 + 3 * w)];
        for (int y = 0; y < w; y++) {
            int row = y * (1 + 3 * w);
            for (int x = 0; x < w; x++) {
                raw[row + 1 + 3 * x] = (byte) (h >> 16);
                raw[row + 2 + 3 * x] = (byte) (h >> 8);
                raw[row + 3 + 3 * x] = (byte) h;
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        byte[] buf = new byte[256];
        int n = d.deflate(buf);
        byte[] idat = new byte[n];
        System.arraycopy(buf, 0, idat, 0, n);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(w).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(out, "IDAT", idat);
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] body) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(body);
        out.write(ByteBuffer.allocate(4).putInt(body.length).array(), 0, 4);
        out.write(t, 0, 4);
        out.write(body, 0, body.length);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array(), 0, 4);
    }

    /** Half a second of a quiet tone (8 kHz, 8 bit, mono), its pitch taken from the name. */
    static byte[] wav(String name) {
        int rate = 8000;
        int samples = rate / 2;
        double freq = 220 + Math.floorMod(name.hashCode(), 440);
        ByteBuffer b = ByteBuffer.allocate(44 + samples).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        b.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
            .putInt(rate).putInt(rate).putShort((short) 1).putShort((short) 8);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples);
        for (int i = 0; i < samples; i++) {
            b.put((byte) (128 + 20 * Math.sin(2 * Math.PI * freq * i / rate)));
        }
        return b.array();
    }

    /** The AES key and IV (16 bytes each) of the book chapters, as the chapter list gives them. */
    static final String BOOK_KEY = "lunaLocalBookKey", BOOK_IV = "lunaLocalBookIv0";

    /** A chapter file as the reader downloads it: the text, AES/CBC/PKCS5 with the book key, in Base64. */
    static byte[] chapter(String name) {
        try {
            javax.crypto.Cipher c = javax.crypto.Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(javax.crypto.Cipher.ENCRYPT_MODE, new javax.crypto.spec.SecretKeySpec(BOOK_KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                new javax.crypto.spec.IvParameterSpec(BOOK_IV.getBytes(StandardCharsets.UTF_8)));
            return java.util.Base64.getEncoder().encode(c.doFinal(text(name).getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A short text naming the file, for chapters and other text the app reads. */
    static String text(String name) {
        String title = name.replaceAll(".*/", "").replaceAll("\\.[^.]*$", "").replace('_', ' ');
        return title + "\n\nThis is the text of " + title + ", served by the local backend.\n";
    }
}
