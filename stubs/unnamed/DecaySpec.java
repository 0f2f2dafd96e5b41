// Stand-in for the UI toolkit's decay animation spec: it gives the fling calculator.
package unnamed;

public interface DecaySpec {
    FlingCalculator calculator();
}
