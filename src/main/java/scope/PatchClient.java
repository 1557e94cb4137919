package scope;

/** Where a patch handler fetches its patches from. */
public interface PatchClient {
}
