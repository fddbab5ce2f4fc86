// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: a value made on first use, or none.
package net.minecraftforge.common.util;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

public class LazyOptional<T> {
    private static final LazyOptional<?> EMPTY = new LazyOptional<>(null);
    private final Supplier<?> supplier;
    private T value;

    private LazyOptional(Supplier<?> supplier) { this.supplier = supplier; }

    /** Takes a supplier of any type, as the mod's callers hand in suppliers typed by what they return. */
    public static <T> LazyOptional<T> of(Supplier<?> supplier) { return new LazyOptional<>(supplier); }
    @SuppressWarnings("unchecked") public static <T> LazyOptional<T> empty() { return (LazyOptional<T>) EMPTY; }

    @SuppressWarnings("unchecked")
    private T get() {
        if (value == null && supplier != null) value = (T) supplier.get();
        return value;
    }

    public boolean isPresent() { return get() != null; }
    public void ifPresent(Consumer<? super T> consumer) { if (isPresent()) consumer.accept(get()); }
    public T orElse(T other) { return isPresent() ? get() : other; }
    public <U> LazyOptional<U> map(Function<? super T, ? extends U> mapper) { return isPresent() ? of(() -> mapper.apply(get())) : empty(); }
    @SuppressWarnings("unchecked") public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }
}
