package unnamed;

import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;

/** Names a cached image file after its URI (its hash code); subclasses may add an extension. */
public class FileNameGenerator extends HashCodeFileNameGenerator {
}
