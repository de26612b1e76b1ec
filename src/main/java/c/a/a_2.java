package c.a;

/** Provider of a value: the transport runtime component wires its graph from these. */
public interface a_2<T> {
  T get();
}
