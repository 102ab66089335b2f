/*
 * Stand-in for the PathMatchingResourceLoader of another module of the maker, which no registry
 * serves. It keeps only the member the library calls and hands the work on to spring-core's
 * resource loading.
 */
package research.ch.cern.unicos.utilities;

import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;

public final class PathMatchingResourceLoader {

  private static final PathMatchingResourcePatternResolver RESOLVER = new PathMatchingResourcePatternResolver();

  private PathMatchingResourceLoader() {
  }

  /**
   * @param location a location such as "classpath:img/main_icon.png"
   * @return the resource; its getURL throws an IOException when nothing is there
   */
  public static Resource loadResource(final String location) {
    return RESOLVER.getResource(location);
  }
}
