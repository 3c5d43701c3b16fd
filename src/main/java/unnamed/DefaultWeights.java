/*
 * Static lookup of default weights for nine keys: seven map to 1.0, the trace key to 0.01, and the
 * light and soft keys to 0.4.
 */
package unnamed;

import java.util.Map;

public abstract class DefaultWeights {
   public static final Map defaultWeights = CollectionUtils.mapOfPairs(new ValuePair[]{new ValuePair(ObjectUtils.baseKey, 1.0F), new ValuePair(ObjectUtils.mainKey, 1.0F), new ValuePair(ObjectUtils.coreKey, 1.0F), new ValuePair(ObjectUtils.traceKey, 0.01F), new ValuePair(ObjectUtils.extraKey, 1.0F), new ValuePair(ObjectUtils.sideKey, 1.0F), new ValuePair(ObjectUtils.auxKey, 1.0F), new ValuePair(ObjectUtils.lightKey, 0.4F), new ValuePair(ObjectUtils.softKey, 0.4F)});
}
