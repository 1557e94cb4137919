/*
 * An empty class; FeatureProviders kind 2 and SharedProviders kind 0 each build new ones.
 */
package images;

public class ImageSource {
}
