package test;

import edu.neu.ccs.demeterf.demfgen.lib.List;

import gen.Derivative;
import gen.History;
import gen.ParseException;
import gen.Player;
import gen.Players;

import java.io.FileNotFoundException;
import java.io.FileReader;

import utils.ListTUCombiner;

/** This is a utility class that handles parsing history and player files,
 * as well as creating subsets of its list of Derivatives. When a function is 
 * called, it checks to see if the desired file has already been parsed (by
 * checking the filename). If the file hasn't been parsed, it re-parses it and
 * returns just the desired subset of derivatives.
 *
 */
public class TestObjects {
  
  /**
   * The single cached parse is shared by every getter, and a call naming a different file replaces
   * it.
   */
  private static History history;
  private static String currentHistory;
  private static Players players;
  private static String currentPlayers;


  
  public static void main(String[] args) {
    // Test History
    parseHistory("bigHistory");
    System.out.println("**** New Derivatives ****");
    printList(getNewDers());
    System.out.println("\n\n**** Bought Derivatives ****");
    printList(getBoughtDers());
    System.out.println("\n\n**** Delivered Derivatives ****");
    printList(getDeliveredDers());
    System.out.println("\n\n**** Finished Derivatives ****");
    printList(getFinishedDers());
    
    // Test Players
    System.out.println("\n\n**** Players ****");
    printPlayers(getPlayers("realGamePlayer"));
  }
  
  /***************************************************************
   ============================ PARSERS ============================= 
   **************************************************************/
  /** Parse the given player filename (assumed to be in the test/ package) and
   * initalize the private player field. Also set the current Players filename
   */
  private static void parsePlayers(String playerFileName){
    try {
      // The path is relative to the working directory, so tests must run from the project root
      // where src/test exists.
      players = Players.parse(new FileReader("src/test/" + playerFileName + ".input"));
      currentPlayers = playerFileName;
    } catch (FileNotFoundException e) {
      // Failures are printed rather than thrown, so the previous cached value stays and the caller
      // may then traverse a stale or null tree.
      System.out.println("File " + playerFileName + " could not be found");
    } catch (ParseException e1) {
      System.out.println("ParseException while reading players file: " + playerFileName);
    }
  }
  
  /** Parse the given history filename (assumed to be in the test/ package) and
   * initalize the private history field. Also set the current History filename
   */
  private static void parseHistory(String historyName){
    try {
      history = History.parse(new FileReader("src/test/" + historyName + ".input"));
      currentHistory = historyName;
    } catch (FileNotFoundException e) {
      System.out.println("File " + historyName + " could not be found");
    } catch (ParseException e1) {
      System.out.println("ParseException while reading history file: " + historyName);
    }
  }
  
  /***************************************************************
   ============================ PLAYERS =============================
   **************************************************************/
  /** Get a List of Players from the default "players" file.
   */
  public static List<Player> getPlayers(){
    return getPlayers("players");
  }
  
  /** Get a List of Players from the given file (assumed to be in the 
   * test/ package).
   */
  public static List<Player> getPlayers(String playerFileName){
    // The != compares references; a file name built at run time that equals the cached name
    // triggers a re-parse, while equal literals are interned and reuse the cache.
    if(players == null || currentPlayers != playerFileName)
      parsePlayers(playerFileName);
    
    // The traversal runs on every call, so each call returns a freshly built list even when the
    // parse is cached.
    return ListTUCombiner.traverse(players, new FindPlayers());
  }
  
  /***************************************************************
   ============================ DERIVATIVES =============================
   **************************************************************/
      /***************  NEW  ****************/
  /** Get a List of New Derivatives from the default "history" file.
   */
  public static List<Derivative> getNewDers(){
    return getNewDers("history");
  }
  
  /** Get a List of New Derivatives from the given file (assumed to be in the 
   * test/ package).
   */
  public static List<Derivative> getNewDers(String file){
    // If the parse fails, history may still be null and the traversal then receives null.
    if(history == null || currentHistory != file)
      parseHistory(file);
    
    return ListTUCombiner.traverse(history, new FindNewDers()); 
  }
  
  
      /***************  BOUGHT  ****************/
  /** Get a List of Derivatives that our player has bought, but not delivered yet,
   * from the default "history" file.
   */
  public static List<Derivative> getBoughtDers(){
    return getBoughtDers("history");
  }
  
  /** Get a List of Derivatives that our player has bought, but not delivered yet,
   * from the given file (assumed to be in the test/ package).
   */
  public static List<Derivative> getBoughtDers(String file){
    if(history == null || currentHistory != file)
      parseHistory(file);
    
    return ListTUCombiner.traverse(history, new FindBoughtDers());
  }
  
  
     /***************  DELIVERED  ****************/
  /** Get a List of Derivatives that our player has delivered, but not finished,
   * from the default "history" file.
   */
  public static List<Derivative> getDeliveredDers(){
    return getDeliveredDers("history");
  }
  
  /** Get a List of Derivatives that our player has delivered, but not finished,
   * in the given file (assumed to be in the test/ package).
   */
  public static List<Derivative> getDeliveredDers(String file){
    if(history == null || currentHistory != file)
      parseHistory(file);
    
    return ListTUCombiner.traverse(history, new FindDeliveredDers());
  }
  
  
    /***************  FINISHED  ****************/
  /** Get a List of Derivatives that are finished from the default "history" file.
   */
  public static List<Derivative> getFinishedDers(){
    return getFinishedDers("history");
  }
  
  /** Get a List of Derivatives that are finished from the given file (assumed to be in
   * the test/ package).
   */
  public static List<Derivative> getFinishedDers(String file){
    if(history == null || currentHistory != file)
      parseHistory(file);
    
    return ListTUCombiner.traverse(history, new FindFinishedDers());
  }
  
  
  
  /***************************************************************
   ============================ PRINTERS =============================
  ***************************************************************/
  
  private static void printList(List<Derivative> list){
    for(Derivative d : list){
      System.out.println(d.printIter());
    }
  }
  
  private static void printPlayers(List<Player> list){
    for(Player d : list){
      System.out.println(d.print());
    }
  }


}
