package unnamed;

/* Stand-in: a network request as library code passes it (OkHttp/Ktor request data), renamed. */
public interface RequestData {
}
