/**
 * Marks parameters and method returns in this package as non-null by default.
 */
@MethodsReturnNonnullByDefault
@ParametersAreNonnullByDefault
package com.zalretix.yaum.compat.jade;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.MethodsReturnNonnullByDefault;
