package app.crypto;

/** The crypto settings a decoder is configured with. */
public interface CryptoConfig {
}
