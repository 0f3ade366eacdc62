/*
 * Applies insert, delete or edit commands to a caller-supplied in-memory list of Funcionario.
 * selecaoOperacao reads the body through SuperConexaoJson, parses it, and dispatches on the
 * "operacao" field to one of three methods that change that list in place. Nothing is returned or
 * written to the response except an error status.
 */
package dao;

import DrataLin.SuperConexaoJson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import model.Funcionario;

import org.json.JSONException;
import org.json.JSONObject;

public class DAO {

	//Criaçao do array de teste
	public List<Funcionario> CriarArrayTeste() {
		// Each call builds a new mutable list of ten fixed entries with matriculas 1 to 10.
		List<Funcionario> result = new ArrayList<Funcionario>();
		result.add(new Funcionario(1, "Mr.Nice", 2800.00));
		result.add(new Funcionario(2, "aaaa", 5800.00));
		result.add(new Funcionario(3, "ssss", 2100.00));
		result.add(new Funcionario(4, "ddddd", 7800.00));
		result.add(new Funcionario(5, "Mzzxcze", 3400.00));
		result.add(new Funcionario(6, "zxczxc", 2800.00));
		result.add(new Funcionario(7, "erwera", 2760.00));
		result.add(new Funcionario(8, "adfgf", 4564.00));
		result.add(new Funcionario(9, "dgfd", 24560.00));
		result.add(new Funcionario(10, "tyuyt", 2200.00));
		return result;
	}

	// Funcoes de Crud

	public void adicionarElemento(JSONObject jsonObject, List<Funcionario> listaTeste) {
		Funcionario funcNovo = new Funcionario();
		// If any of the three keys is missing or mistyped, the exception is caught before add and
		// nothing is inserted. An existing matricula is not checked, so a duplicate is appended
		// alongside the original.
		try {
			funcNovo.setMatricula(jsonObject.getInt("matricula"));
			funcNovo.setNome(jsonObject.getString("nome"));
			funcNovo.setSalario(jsonObject.getDouble("salario"));
			listaTeste.add(funcNovo);

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void removerElemento(JSONObject jsonObject, List<Funcionario> listaTeste) {
		try {
			Iterator<Funcionario> iterator = listaTeste.iterator();
			Funcionario func;
			// Scans for the first entry whose matricula equals the request's and returns silently
			// if none matches. For example, matricula 3 against the test list stops on the third
			// entry.
			do {
				if (!iterator.hasNext()) {
					return;
				}
				func = iterator.next();
			} while (func.getMatricula() != jsonObject.getInt("matricula"));
			listaTeste.remove(func);
			System.out.println("funcionario removido com sucesso");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void editarElemento(JSONObject jsonObject, List<Funcionario> listaTeste) {
		try {
			for (Funcionario func : listaTeste) {
				// If nome or salario is missing, getString or getDouble throws before either
				// setter runs, so the matched entry is left unchanged.
				if (func.getMatricula() == jsonObject.getInt("matricula")) {
					// Only the first matching matricula is changed.
					String nome = jsonObject.getString("nome");
					double salario = jsonObject.getDouble("salario");
					func.setNome(nome);
					func.setSalario(salario);
					System.out.println("funcionario editado com sucesso");
					return;
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void selecaoOperacao(HttpServletRequest request, HttpServletResponse response, List<Funcionario> listaTeste) {
		SuperConexaoJson connect = new SuperConexaoJson();
		StringBuilder json = connect.recuperarJson(request, response);

		JSONObject jsonObject;

		try {
			// Only parse errors or a missing "operacao" reach this catch and yield 400, for
			// example on an empty body. An unknown operacao value changes nothing and still leaves
			// the default status. JSON errors inside the three methods are caught there and also
			// leave the status untouched.
			jsonObject = new JSONObject(json.toString());
			String operacao = jsonObject.getString("operacao");
			if (operacao.equals("inserir")) {
				adicionarElemento(jsonObject, listaTeste);
			} else {
				if (operacao.equals("delete")) {
					removerElemento(jsonObject, listaTeste);
				} else if (operacao.equals("editar")) {
					editarElemento(jsonObject, listaTeste);
				}
			}
		} catch (JSONException e) {
			response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
			e.printStackTrace();
		}
	}

}
