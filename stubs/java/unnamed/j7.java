package unnamed;

/* Stand-in: a renamed provider of the bounds a bring-into-view request asks for (null when unknown). */
public interface j7 {
    il2 a();
}
