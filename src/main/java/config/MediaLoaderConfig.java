package config;

/** One media selection's settings: what is chosen (chooseMode) and the position it starts from. */
public final class MediaLoaderConfig {
    public int chooseMode;
    public int index;
}
