// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: nullness marker.
package net.minecraft;

import java.lang.annotation.*;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PACKAGE, ElementType.TYPE})
public @interface MethodsReturnNonnullByDefault {}
