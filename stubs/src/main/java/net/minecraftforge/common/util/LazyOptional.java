// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: a value made on first use, or none.
package net.minecraftforge.common.util;

import java.util.function.Consumer;
import java.util.function.Function;

public class LazyOptional<T> {
    private static final LazyOptional<?> EMPTY = new LazyOptional<>(null);
    private final NonNullSupplier<T> supplier;
    private T value;

    private LazyOptional(NonNullSupplier<T> supplier) { this.supplier = supplier; }

    public static <T> LazyOptional<T> of(NonNullSupplier<T> supplier) { return new LazyOptional<>(supplier); }
    @SuppressWarnings("unchecked") public static <T> LazyOptional<T> empty() { return (LazyOptional<T>) EMPTY; }

    private T get() {
        if (value == null && supplier != null) value = supplier.get();
        return value;
    }

    /**
     * Here this calls the supplier; Forge's only checks that a supplier exists and the optional is
     * not invalidated.
     */
    public boolean isPresent() { return get() != null; }
    public void ifPresent(Consumer<? super T> consumer) { if (isPresent()) consumer.accept(get()); }
    public T orElse(T other) { return isPresent() ? get() : other; }
    public <U> LazyOptional<U> map(Function<? super T, ? extends U> mapper) { return isPresent() ? of(() -> mapper.apply(get())) : empty(); }
    @SuppressWarnings("unchecked") public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }
}
