// Stand-in for the installation client's options: how long an issued token stays valid.
package unnamed;

public final class ClientOptions {
    long tokenLifetimeMillis;
}
