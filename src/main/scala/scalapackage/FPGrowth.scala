/*
 * Mines frequent itemsets with Spark MLlib FP-growth, running identical jobs concurrently on a
 * ten-thread pool against one cached RDD of space-separated transactions. The main thread blocks
 * on the first hundred futures in submission order, prints each model's itemsets, then shuts the
 * pool down before stopping the SparkContext.
 */
package scalapackage

import org.apache.spark.SparkContext
import org.apache.spark.mllib.fpm.FPGrowth
import org.apache.spark.SparkConf
import org.apache.log4j.Logger
import org.apache.log4j.Level
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Callable
import org.apache.spark.mllib.fpm.FPGrowthModel
import java.util.ArrayList
import java.util.concurrent.Future

object FPGrowth {
  def main(args: Array[String])= {
    val conf = new SparkConf()
    val sc = new SparkContext(conf)
    Logger.getRootLogger().setLevel(Level.WARN)
    val data_path = "hdfs:///ml/sample_fpgrowth.txt"
    val dataRDD = sc.textFile(data_path)
    // Caching lets every concurrent run reuse the split transactions instead of rereading the
    // file; a line "a b c" becomes Array(a, b, c).
    val exampleRDD=dataRDD.map(x=>x.split(" ")).cache()
    val executors: ExecutorService = Executors.newFixedThreadPool(10)
    val listtask: ArrayList[Future[FPGrowthModel[String]]] =new ArrayList[Future[FPGrowthModel[String]]]();
    // Submit FP-growth runs concurrently on the shared cached RDD
    for (i <- 0 until 10000) {
      listtask.add(executors.submit(new Callable[FPGrowthModel[String]](){
        override def call():FPGrowthModel[String]= {
          val minSupport = 0.4
          val numPartition = 100
          new FPGrowth()
            .setMinSupport(minSupport)
            .setNumPartitions(numPartition)
            .run(exampleRDD)
        }
      }));
   }
    for(i <- 0 until 100){
      // get blocks until that task finishes and rethrows any failure wrapped in
      // ExecutionException.
      val model=listtask.get(i).get()
      println(s"Number of frequent itemsets: ${model.freqItemsets.count()}")
      model.freqItemsets.collect().foreach { itemset =>
      println(itemset.items.mkString("[", ",", "]") + ":" + itemset.freq)
      }
    }
    // shutdownNow drops still-queued tasks and interrupts running ones, so results never read are
    // abandoned.
    executors.shutdownNow()
    sc.stop()
    println("end of the program")
  }
}
