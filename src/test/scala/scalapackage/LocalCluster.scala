// Stand-in for spark-submit and a cluster: local Spark over a one-node HDFS (MiniDFSCluster).
package scalapackage

import org.apache.hadoop.conf.Configuration
import org.apache.hadoop.fs.Path
import org.apache.hadoop.hdfs.MiniDFSCluster

object LocalCluster {
  def main(args: Array[String]): Unit = {
    val cluster = new MiniDFSCluster.Builder(new Configuration()).build()
    cluster.getFileSystem.copyFromLocalFile(new Path("ml"), new Path("/ml"))
    System.setProperty("spark.master", "local[2]")
    System.setProperty("spark.app.name", "FPGrowth")
    System.setProperty("spark.hadoop.fs.defaultFS", cluster.getURI.toString)
    FPGrowth.main(args)
    cluster.shutdown()
  }
}
