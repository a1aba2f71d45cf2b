/*
 * Captures LocalCluster's console output and checks that it is one four-itemset block repeated a
 * hundred times plus a closing line, then waits for pool threads to end.
 */
package scalapackage

import java.io.ByteArrayOutputStream
import org.junit.Assert.{assertEquals, assertFalse}
import org.junit.Test

class FPGrowthTest {
  @Test def printsTheFrequentItemsetsOfTheFirstHundredRuns(): Unit = {
    val out = new ByteArrayOutputStream()
    Console.withOut(out)(LocalCluster.main(Array()))
    val itemset = """\[(.*)\](:\d+)""".r
    val lines = out.toString.split("\n").toList.map {
      // Sorts the items in each itemset, so "[b,a]:4" becomes "[a,b]:4" whatever order the job
      // prints them in.
      case itemset(items, freq) => items.split(",").sorted.mkString("[", ",", "]") + freq
      case line => line
    }
    val block = List("Number of frequent itemsets: 4", "[a,b]:4", "[a]:6", "[b]:6", "[c]:5")
    // Sorting within each five-line group makes the check ignore the order of lines inside a
    // block.
    assertEquals(List.fill(100)(block).flatten :+ "end of the program",
      lines.grouped(5).flatMap(_.sorted).toList)
    for (t <- Thread.getAllStackTraces.keySet.toArray(Array[Thread]()) if t.getName.startsWith("pool-")) {
      t.join(60000)
      assertFalse(t.isAlive)
    }
  }
}
